#!/bin/sh
# Substitut de l'installeur Evtato : install.sh SERVEUR UTILISATEUR MOT_DE_PASSE
curl -fsS "$1/version" -o version && echo "Evtato $(cat version) installed for $2"
