#!/bin/sh
# Substitut de l'installeur Evtato : install.sh SERVEUR UTILISATEUR, mot de passe dans EVTATO_PASSWORD
curl -fsS "$1/version" -o version && echo "Evtato $(cat version) installed for $2"
